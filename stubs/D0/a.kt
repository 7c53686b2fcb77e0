// Stand-in for Room's AutoClosingRoomOpenHelper (minified D0.a): only looked up by class among open helpers.
package D0

class a
