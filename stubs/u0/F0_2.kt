// Stand-in for a minified failure holder (u0.F0_2): the state a failed load maps to.
package u0

class F0_2(val error: Throwable)
