/* Stand-in for the Baidu route search SDK's DrivingRouteResult: the stand-in plans no driving routes,
 * so none is ever made. */
package com.baidu.mapapi.search.route;

public class DrivingRouteResult {
    DrivingRouteResult() {
    }
}
