/* Stand-in for the Baidu route search SDK's WalkingRouteResult: the stand-in plans no walking routes,
 * so none is ever made. */
package com.baidu.mapapi.search.route;

public class WalkingRouteResult {
    WalkingRouteResult() {
    }
}
