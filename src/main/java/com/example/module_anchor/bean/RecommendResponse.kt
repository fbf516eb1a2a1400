/*
 * Holds one recommendation page's anchor list, which is null until set.
 */
package com.example.module_anchor.bean

class RecommendResponse {
    var broadcasters: List<AnchorInfo>? = null
}
