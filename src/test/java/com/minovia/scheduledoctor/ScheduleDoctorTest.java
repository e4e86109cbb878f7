/*
 * Drives the mod's audit command through the stub server: startServer registers it once, each test
 * empties the shared railway, lays trains with Main.lay and stop, and compares the chat lines
 * Main.run returns with the expected report.
 */
package com.minovia.scheduledoctor;

import static net.minecraft.server.Main.lay;
import static net.minecraft.server.Main.run;
import static net.minecraft.server.Main.stop;
import static org.junit.Assert.assertEquals;

import com.simibubi.create.Create;
import com.simibubi.create.content.trains.entity.Train;
import com.simibubi.create.content.trains.schedule.ScheduleEntry;

import java.util.List;

import net.minecraft.server.Main;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class ScheduleDoctorTest {
    @BeforeClass
    public static void startServer() {
        Main.start();
    }

    @Before
    public void clearTrains() {
        // Trains sit in a static map, so without this one test's trains would show up in the next
        // test's report.
        Create.RAILWAYS.trains.clear();
    }

    @Test
    public void helpAnswersOnBothNames() {
        List<String> help = List.of("[Schedule Doctor] Run /scheduledoctor audit");
        assertEquals(help, run("scheduledoctor"));
        assertEquals(help, run("scheduleaudit"));
    }

    @Test
    public void auditListsTrainsWithMostProblemsFirst() {
        lay("Express", stop("Harbor*", "delay"));
        lay("Freight", stop("Quarry", "delay"));
        lay("Local", stop("Mill"), stop("Quarry"));
        // Express's Harbor* matches the graph's Harbor East, so it stays out of the list; Local's
        // two problems and Freight's one make the 3 warnings, with Local first.
        assertEquals(List.of("[Schedule Doctor] Audited 3 trains", "3 scheduled, 1 clean, 3 warnings",
            "Local: stop without wait, no station matches Quarry", "Freight: no station matches Quarry"),
            run("scheduledoctor audit"));
    }

    @Test
    public void auditNamesEachProblemOnce() {
        lay("A").runtime.schedule = null;
        lay("B").forwardConductor = false;
        // A currentEntry of 1 is one past the only entry of this one-stop schedule.
        lay("C", stop("Mill", "delay")).runtime.currentEntry = 1;
        lay("D", new ScheduleEntry(new ScheduleEntry.Instruction()));
        lay("E", stop(" ", "delay"), stop("Quarry", "delay"), stop("Quarry", "delay"));
        // subList skips the two header lines: E's three problems lead, then B's two, then the
        // trains with one problem each.
        assertEquals(List.of("E: blank destination, no station matches Quarry, Quarry twice in a row",
            "B: no conductor, empty schedule", "A: no schedule", "C: progress out of range", "D: no destination"),
            run("scheduledoctor audit").subList(2, 7));
    }

    @Test
    public void reportIsCappedAndUnnamedTrainsShowTheirId() {
        Train unnamed = lay(null, stop("Mill"), stop("Mill"), stop("Quarry"));
        unnamed.forwardConductor = false;
        for (int index = 0; index < 10; index++)
            lay("T" + index);
        List<String> report = run("scheduledoctor audit");
        assertEquals(unnamed.id.toString().substring(0, 8)
            + ": no conductor, stop without wait, Mill twice in a row (+1 more)", report.get(2));
        assertEquals("...and 1 more trains", report.get(12));

        Create.RAILWAYS.trains.clear();
        lay("Express", stop("Mill", "delay"));
        assertEquals("All clear", run("scheduledoctor audit").get(2));
    }
}
