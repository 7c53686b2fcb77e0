/*
 * Checks that the API model classes, parsed from JSON with the app's Moshi instance, read their
 * snake_case keys and derive prices, times, counts and text from them. Every model is built
 * through `read`, which takes Moshi from the Robolectric application's dependency component, so
 * the app graph is set up before any parsing. The first test feeds full order, shipping and
 * stop-list payloads and checks each derived value. The second feeds payloads with keys left out
 * and checks which accessors fall back to zero, null, false or empty.
 */
package com.telvavik.deliveryguru.data.api.models

import app.di.AppComponent
import com.telvavik.deliveryguru.App
import com.telvavik.deliveryguru.entity.ShippingType
import json.JsonUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.math.BigDecimal

@RunWith(RobolectricTestRunner::class)
class ApiModelsTest {
    /**
     * The reified type supplies the class to JsonUtils.fromJson, and `!!` turns a null parse
     * result into an exception, so a payload that cannot be read fails the test instead of
     * returning null.
     */
    private inline fun <reified T> read(json: String) =
        JsonUtils.fromJson(((RuntimeEnvironment.getApplication() as App).getComponent() as AppComponent).analytics.moshi, json, T::class.java)!!

    @Test
    fun modelsReadTheirAnnotatedNamesAndDeriveTheirValues() {
        val order = read<Order>("""{"id":7,"created_at":100,"updated_at":101,"expected_at":200,"status":"cancelled",
            "total_sum":"12.50","promo_actions":[{"name":"Happy hour","discount":5,"percent":10},{"name":"Other"}],
            "order_items":[{"count":2,"menu_item":{"price":300},"order_item_modifiers":[{"modifier":{"name":"Cheese","price":50},"count":2},
            {"modifier":{"name":"Large","master":true,"price":350},"count":1},{"modifier":{"name":"XL","master":true,"price":400}},
            {"modifier":{"name":"Sauce","price":0},"count":1}]}],"gifts":[{"count":1}]}""")
        // JSON times are in seconds and the accessors return milliseconds, so 100 becomes 100_000;
        // desired and regulated times are absent from the payload and come back as null.
        assertEquals(listOf(100_000L, 101_000L, 200_000L, null, null),
            listOf(order.createdAt(), order.updatedAt(), order.expectedAt(), order.desiredAt(), order.regulatedAt()))
        assertEquals(listOf(true, false), listOf(order.isCancelled(), order.isDelivered()))
        assertEquals(BigDecimal("12.50"), order.totalPrice)
        // Only the first promo action's name is used; the second action, which has no discount, is
        // never read.
        assertEquals("Happy hour", order.firstDiscountName)
        // The single item has count 2 and the single gift has count 1, giving 3.
        assertEquals(3, order.totalItemCount())
        // The first master modifier (Large, 350) replaces the menu price of 300, Cheese adds 2 ×
        // 50 = 100, the second master XL is not priced and Sauce adds 0: 350 + 100 = 450.
        assertEquals(BigDecimal(450), order.items[0].oneItemPrice)
        // Only the priced extra carries its total (2 × 50 shown as $100.00); the masters and the
        // zero-priced modifier show their names only, XL is listed even without a count, and the
        // text ends with a period.
        assertEquals("Cheese (+ $100.00), Large, XL, Sauce.", order.items[0].modifiersDescription)

        val methods = read<ShippingMethods>("""{"delivery":{"payment_methods":[{"type":"cash","name":"Cash"}]}}""")
        assertEquals(listOf("cash"), methods.paymentMethods(ShippingType.DELIVERY).map { it.type })
        // A shipping type missing from the JSON gives an empty list, not null.
        assertEquals(emptyList<PaymentMethod>(), methods.paymentMethods(ShippingType.PICKUP))
        val pickup = read<StartupShippingMethod>("""{"type":"pickup","payment_methods":["cash"],
            "working_hours":[{"from":"09:00","to":"18:00"},{"from":"10:00"}]}""")
        assertEquals(ShippingType.PICKUP, pickup.type)
        // Keys are numbered from 1 in list order, and an entry without "to" is still kept.
        assertEquals(listOf(1 to "09:00", 2 to "10:00"), pickup.workingHoursMap().map { it.key to it.value.from })
        // ids() keeps the list order and the repeated 5.
        assertEquals(listOf(5L, 3L, 5L), read<StopListResponse>("""{"stop_list_dishes":[{"menu_item_id":5},{"menu_item_id":3},{"menu_item_id":5}]}""").ids())
    }

    @Test
    fun anEmptyOrderHasZeroTimesNoDiscountNameAndNoModifierText() {
        val order = read<Order>("""{"status":"delivered","order_items":[{"count":2}]}""")
        // A missing created_at gives 0, while a missing expected_at gives null.
        assertEquals(listOf(0L, null), listOf(order.createdAt(), order.expectedAt()))
        assertEquals(listOf(false, true), listOf(order.isCancelled(), order.isDelivered()))
        assertNull(order.firstDiscountName)
        assertEquals(2, order.totalItemCount())
        // With no modifiers the description is null, and with no menu_item the unit price is
        // BigDecimal.ZERO.
        assertNull(order.items[0].modifiersDescription)
        assertEquals(BigDecimal.ZERO, order.items[0].oneItemPrice)
        // An order without any status is not delivered, and missing working_hours give an empty
        // map.
        assertFalse(read<Order>("{}").isDelivered())
        assertTrue(read<StartupShippingMethod>("{}").workingHoursMap().isEmpty())
    }
}
