// Stand-in for Create's train: its id, name, track graph, schedule runtime and conductors.
package com.simibubi.create.content.trains.entity;

import com.simibubi.create.content.trains.graph.EdgePointType;
import com.simibubi.create.content.trains.schedule.Schedule;
import com.simibubi.create.content.trains.station.GlobalStation;

import java.util.List;
import java.util.UUID;
import java.util.stream.Stream;

import net.minecraft.network.chat.Component;

public class Train {
    public final UUID id = UUID.randomUUID();
    public Component name;
    public TrackGraph graph;
    public final ScheduleRuntime runtime = new ScheduleRuntime();
    public boolean forwardConductor;
    public boolean backwardConductor;

    public boolean hasForwardConductor() {
        return forwardConductor;
    }

    public boolean hasBackwardConductor() {
        return backwardConductor;
    }

    public static class ScheduleRuntime {
        public Schedule schedule;
        public int currentEntry;

        public Schedule getSchedule() {
            return schedule;
        }
    }

    public static class TrackGraph {
        private final List<GlobalStation> stations;

        public TrackGraph(String... stationNames) {
            stations = Stream.of(stationNames).map(GlobalStation::new).toList();
        }

        public List<GlobalStation> getPoints(EdgePointType type) {
            // Ignores the type and gives every station; Create returns only points of the asked
            // type.
            return stations;
        }
    }
}
