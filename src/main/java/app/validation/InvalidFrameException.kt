/*
 * A plain Exception subclass that carries only a message.
 */
package app.validation

class InvalidFrameException(message: String) : Exception(message)
