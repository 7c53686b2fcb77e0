package widget

/** Activity-scoped factory of the screen's widgets. */
class WidgetFactory
