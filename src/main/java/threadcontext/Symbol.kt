package threadcontext

// A named marker value, compared by identity
class Symbol(@JvmField val name: String)
