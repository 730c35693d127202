/*
 * Lists five event kinds, each constant named in lowercase.
 */
package com.vallario.core.model.temporal.reflektion

enum class RFKEventType {
    a2c,
    user,
    order,
    widget,
    view
}
