package me.cynoria.course;

/**
 * Only OVER, START and FINISH gates are detected by Gate.isOver.
 */
public enum GateType {
    NONE, // default type
    OVER, // Elytra requirement > Over the head
    UNDER, // Elytra allowed not over the head
    LEFT, // gate must be passed by the left
    RIGHT, // gate must be passed by the right
    START, // start point
    FINISH; // finish point
}
