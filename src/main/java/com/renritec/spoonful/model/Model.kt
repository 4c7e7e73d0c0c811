package com.renritec.spoonful.model

/** Maximum number of spoons. */
const val MAX_SPOONS = 5
