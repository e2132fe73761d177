/*
 * Holds one gate's passed flag for a run; the constructor sets it false through reset, the same
 * call used between runs.
 */
package me.cynoria.course;

public class Checkpoint {
    private Gate gate;
    private Boolean passed;
    
    public Checkpoint(Gate g) {
        gate = g;
        reset();
    }

    public Gate getGate() {return gate;}

    public Boolean isPassed() {return passed;}

    public void passes() {
        passed = true;
    }

    public void reset() {
        passed = false;
    }
    
}
