/*
 * Three outcomes, where UNFINISHED is kept apart from an unsuccessful finish.
 */
package pear.to.pear.test.last.p2plasttest.domain.models

enum class FinishedState{
    SUCCESSFULLY, UNSUCCESSFULLY, UNFINISHED
}
