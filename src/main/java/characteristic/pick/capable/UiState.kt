package characteristic.pick.capable

var visible: Boolean = true

var marker: Char = decode("").single()
