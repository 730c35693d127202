package com.vallario.coreandroid.models

/**
 * The reply to a Reflektion event. Nothing in it is read.
 */
class RFKResult
