/* Stand-in for the Baidu route search SDK's IndoorRouteResult: the stand-in plans no indoor routes,
 * so none is ever made. */
package com.baidu.mapapi.search.route;

public class IndoorRouteResult {
    IndoorRouteResult() {
    }
}
