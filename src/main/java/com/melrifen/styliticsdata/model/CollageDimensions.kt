package com.melrifen.styliticsdata.model

/**
 * The "collage-dimensions" object of a replacement item. No field of it is read.
 */
class CollageDimensions
