package appset

/** The app-set id clients; [fallback] is the local one used when the service fails. */
class AppSetClients(val fallback: AppSetIdClient)
