/*
 * An enum with a single event value, LOAD.
 */
package event

enum class WebEvent { LOAD }
