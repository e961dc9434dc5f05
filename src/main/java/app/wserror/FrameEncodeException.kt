/*
 * Unchecked exception, made either empty or wrapping a cause.
 */
package app.wserror

class FrameEncodeException : RuntimeException {
    constructor() : super()
    constructor(cause: Throwable) : super(cause)
}
