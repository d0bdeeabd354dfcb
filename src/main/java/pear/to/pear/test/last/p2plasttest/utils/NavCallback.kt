package pear.to.pear.test.last.p2plasttest.utils
