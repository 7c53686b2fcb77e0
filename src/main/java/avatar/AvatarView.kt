package avatar

import com.telvavik.deliveryguru.utils.UserDataStore
import device.DeviceRepository
import repository.DeliveryRepository
import repository.RouteRepository

/** The route service over the device, delivery and route repositories and the user data store. */
class AvatarView(
    val deviceRepository: DeviceRepository,
    val deliveryRepository: DeliveryRepository,
    val routeRepository: RouteRepository,
    val userDataStore: UserDataStore
)
