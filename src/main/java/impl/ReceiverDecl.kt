/*
 * Marker interface with no members, extending no other interface.
 */
package impl

interface ReceiverDecl
