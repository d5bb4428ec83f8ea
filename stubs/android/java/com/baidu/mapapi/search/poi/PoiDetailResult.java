/* Stand-in for a Baidu search SDK detail result (a server: replaced here; no search here answers with one). */
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiDetailResult extends SearchResult {
}
