package binaryclass

import naming.ClassKey
import source.SourceElement

/** Visits the annotations of a compiled class; returns a visitor for the arguments, or null to skip them. */
interface BinaryAnnotationVisitor {
    fun markIfTargetMatches(name: ClassKey, element: SourceElement): AnnotationArgVisitor?
}
