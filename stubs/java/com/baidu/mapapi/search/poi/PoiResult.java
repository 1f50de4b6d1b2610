// Stand-in for the Baidu search SDK's PoiResult: the app reads no member of it beyond its type.
package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

public class PoiResult extends SearchResult {
}
