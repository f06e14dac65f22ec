/* Stand-in for the Baidu route search SDK's TransitRouteResult: the stand-in plans no transit routes,
 * so none is ever made. */
package com.baidu.mapapi.search.route;

public class TransitRouteResult {
    TransitRouteResult() {
    }
}
