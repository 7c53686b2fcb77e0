package component

/** Marks a generated dependency component. */
interface ComponentMarker
