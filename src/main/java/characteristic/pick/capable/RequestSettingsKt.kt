package characteristic.pick.capable

var delayMillis: Long = 250L

var suffix: String = decode("")
