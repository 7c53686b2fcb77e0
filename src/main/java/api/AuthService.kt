package api

/** The app's Retrofit interface to the backend's sign-in endpoints. */
interface AuthService {
    @retrofit2.http.POST("auth/token")
    fun checkCode(@retrofit2.http.Body body: Map<String, String>): retrofit2.Call<com.telvavik.deliveryguru.data.api.models.auth.AuthTokenResponse>
}
