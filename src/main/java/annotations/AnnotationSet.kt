/*
 * Declares an empty interface, so implementing it adds no members or behaviour.
 */
package annotations

interface AnnotationSet
