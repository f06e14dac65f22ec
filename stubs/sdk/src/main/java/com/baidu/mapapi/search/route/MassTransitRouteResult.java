/* Stand-in for the Baidu route search SDK's MassTransitRouteResult: the stand-in plans no mass transit routes,
 * so none is ever made. */
package com.baidu.mapapi.search.route;

public class MassTransitRouteResult {
    MassTransitRouteResult() {
    }
}
