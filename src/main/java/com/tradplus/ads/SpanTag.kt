package com.tradplus.ads

/**
 * The tag a SimpleClickableSpan may be given; the span neither keeps nor reads it.
 */
class SpanTag
