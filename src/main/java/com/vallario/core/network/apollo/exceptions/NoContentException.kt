/*
 * Plain Exception subclass that carries only a caller-supplied message.
 */
package com.vallario.core.network.apollo.exceptions

class NoContentException(message: String) : Exception(message)
