/*
 * A single-method callback that receives a state Model.
 */
package consumer

import state.Model

interface ModelConsumer {
    fun accept(model: Model)
}
