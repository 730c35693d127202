package com.vallario.coreandroid.models

/**
 * Marks a request or response body of the commerce REST API.
 */
interface BaseModel
