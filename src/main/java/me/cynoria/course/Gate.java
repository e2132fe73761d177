/*
 * Represents one gate as a cluster of block locations sharing one type, and tests whether a player
 * is flying over it. Once the gate holds a location, tryAddingLocation accepts only locations of
 * its type lying under 2 blocks from one it holds, so clusters grow by chaining. isOver runs a
 * rough distance check before testing each location.
 */
package me.cynoria.course;

import java.util.ArrayList;

import me.cynoria.Constants;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class Gate {
    private ArrayList<Location> elements;
    public GateType type;

    public Gate() {
        this(GateType.NONE);
    }

    public Gate(GateType type) {
        super();
        this.elements = new ArrayList<>();
        this.type = type;
    }

    public Gate(Location l) {
        this();
        this.tryAddingLocation(l, GateType.NONE);
    }
    public Gate(Location l, GateType type) {
        this(type);
        this.tryAddingLocation(l, type);
    }

    private boolean isClose(Player p) {
        // The radius grows with the gate's size and is measured from its first location: a
        // 5-location gate reaches 4 blocks further than a 1-location gate.
        int maxdist = elements.size() + Constants.GateFarDist;
        if (elements.size() == 0) {return false;}
        else {
            return (p.getLocation().distance(elements.get(0))<maxdist);
        }
    }

    /**
     * Returns the type only if the player is within 2 blocks horizontally of some location and
     * above it by at most GateHeight. Returns null otherwise, and always for types other than
     * OVER, START and FINISH.
     */
    public GateType isOver(Player p) {
        if (isClose(p)) {
            Location pLoc = p.getLocation();
            switch (type) {
                case OVER:
                case START:
                case FINISH:
                    Location pLocOnL = pLoc.clone();
                    for (Location l : elements) {
                        // Setting the copy's height to each location's makes the distance
                        // horizontal; e.g. 1 block aside and 0.5 above passes if GateHeight is at
                        // least 0.5.
                        pLocOnL.setY(l.getY());
                        if (pLocOnL.distance(l) < 2 && pLoc.getY() > l.getY() && pLoc.getY() <= l.getY() + Constants.GateHeight) {
                            return type;
                        }
                    }
                    break;
                default:
                    break;
            }
        }
        return null;
    }

    public boolean tryAddingLocation(Location l, GateType t) {
        // A NONE gate takes the first type offered, even when the location is then rejected.
        if (type == GateType.NONE) {
            this.type = t;
        } else if (type != t) {
            return false;
        }

        if (elements.size() == 0) {
            this.elements.add(l);
            return true;
        } else {
            for (Location loc : elements) {
                if (loc.distance(l) < 2) {
                    this.elements.add(l);
                    return true;
                }
            }
        }
        return false;
    }
}
