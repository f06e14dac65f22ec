/* Stand-in for the Baidu route search SDK's BikingRoutePlanOption: the two ends of a riding route
 * (the riding type is accepted; the stand-in rides every type at the same speed). */
package com.baidu.mapapi.search.route;

public class BikingRoutePlanOption {
    PlanNode from;
    PlanNode to;

    public BikingRoutePlanOption from(PlanNode from) {
        this.from = from;
        return this;
    }

    public BikingRoutePlanOption to(PlanNode to) {
        this.to = to;
        return this;
    }

    public BikingRoutePlanOption ridingType(int type) {
        return this;
    }
}
