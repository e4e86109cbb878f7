// Stand-in for Create's kinds of point on a track graph.
package com.simibubi.create.content.trains.graph;

public enum EdgePointType {
    STATION
}
