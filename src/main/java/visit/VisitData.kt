package visit

/** The data handed along a declaration visit. */
class VisitData
