/*
 * Unit tests of Course and Gate, with players built directly at a location and no server running.
 * They cover how addLocation groups wool blocks into gates and refuses a second start line. They
 * also cover how remove inside a for-each drops the current gate, and at which heights and offsets
 * Gate.isOver reports a player.
 */
package me.cynoria.course;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.fail;

import java.util.ArrayList;
import java.util.List;

import me.cynoria.errorHandling.MultipleStartingLineException;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.Test;

public class CourseTest {
    private final World w = new World();

    private Location at(double x, double y, double z) {
        return new Location(w, x, y, z);
    }

    private GateType over(Gate g, double x, double y, double z) {
        return g.isOver(new Player("Ann", at(x, y, z)));
    }

    @Test
    public void addLocationGroupsNearbyBlocksIntoGates() throws Exception {
        Course c = new Course();
        c.addLocation(at(0, 64, 0), GateType.FINISH);
        c.addLocation(at(0, 64, 1), GateType.FINISH);
        // Adjacent blocks of the same type form one gate.
        assertEquals(1, c.size());
        c.addLocation(at(0, 64, 2), GateType.OVER);
        c.addLocation(at(0, 64, 4), GateType.FINISH);
        // The OVER block is of another type, and the finish at z 4 is three blocks from the
        // nearest finish block, so each opens its own gate. numberFinish therefore counts finish
        // gates (2), not the three finish blocks.
        assertEquals(3, c.size());
        assertEquals(2, c.numberFinish);
        c.addLocation(at(10, 64, 0), GateType.START);
        c.addLocation(at(10, 64, 1), GateType.START);
        try {
            // The two start blocks above make one start line. This one, ten blocks off, would be a
            // second, so addLocation throws.
            c.addLocation(at(20, 64, 0), GateType.START);
            fail("a second start line is refused");
        } catch (MultipleStartingLineException e) {}
    }

    @Test
    public void removeTakesTheGateLastReturned() throws Exception {
        Course c = new Course();
        for (int x = 0; x < 30; x += 10) c.addLocation(at(x, 64, 0), GateType.OVER);
        List<Gate> all = new ArrayList<>();
        for (Gate g : c) all.add(g);
        List<Gate> visited = new ArrayList<>();
        for (Gate g : c) {
            // remove is called on the course itself inside its own loop and drops the gate that
            // loop last returned, while the loop goes on to the other two.
            if (g == all.get(0)) c.remove();
            else visited.add(g);
        }
        assertEquals(all.subList(1, 3), visited);
        visited.clear();
        for (Gate g : c) visited.add(g);
        assertEquals(all.subList(1, 3), visited);
    }

    @Test
    public void isOverNeedsThePlayerAboveTheWoolAndCloseToTheGate() {
        Gate line = new Gate(at(0, 64, 0), GateType.START);
        for (int x = 1; x < 10; x++) line.tryAddingLocation(at(x, 64, 0), GateType.START);
        assertEquals(GateType.START, over(line, 0.5, 74, 0.5));
        assertNull(over(line, 0.5, 74.5, 0.5), "higher than GateHeight");
        assertNull(over(line, 0.5, 63.5, 0.5), "below the wool");
        assertNull(over(line, 0.5, 66, 2.5), "2 or more sideways");

        Gate block = new Gate(at(0, 64, 0), GateType.OVER);
        assertEquals(GateType.OVER, over(block, 0.5, 67, 0.5));
        assertNull(over(block, 0.5, 68, 0.5), "not close: 4 or more from the first block");
    }
}
