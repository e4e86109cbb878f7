// Stand-in for Create's station on a track graph.
package com.simibubi.create.content.trains.station;

public class GlobalStation {
    public final String name;

    public GlobalStation(String name) {
        this.name = name;
    }
}
