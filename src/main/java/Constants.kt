/**
 * Groups compile-time constants in a companion object, so code reads them as Constants.NAME
 * without creating an instance. They cover server and update file names, default colours and login
 * values, notification channels, permission request codes, worker job ids, filter menu ids and
 * dialog tags.
 */
class Constants {
    companion object {
        const val API_VERSION = "v3"
        const val BASE_URL = "https://stations.example"
        const val SHARED_PREFERENCES_FILE_NAME = "shared_preferences"
        /**
         * Each update file name starts with a slash, so it can be appended directly to a base that
         * has no trailing slash.
         */
        const val CUSTOMIZATIONS_UPDATE_FILE = "/customizations.json"
        const val DATABASE_NAME = "uta"
        const val STATIONS_UPDATE_FILE = "/stations.json"
        const val LOCALIZATIONS_UPDATE_FILE = "/localizations.json"
        /**
         * Both radii are Doubles of 5000.0, kept as separate constants so that one can change
         * without the other.
         */
        const val RADIUS_DEFAULT = 5000.0
        const val ROUTE_RADIUS = 5000.0

        // Paths
        const val TOOLBAR_IMAGE = "imageNavBar"
        const val SIDEMENU_IMAGE = "imageMenu"
        const val AD_BANNER_IMAGE_NAME = "ad_banner_image_name"

        // Default Values
        const val DEFAULT_LANGUAGE = "en"
        const val DEFAULT_LOGIN = "app-login@example.com"
        const val DEFAULT_PASS = "<DEFAULT_PASSWORD>"
        /**
         * Fallback colours are #RRGGBB hex strings, the form that Android's Color.parseColor
         * accepts.
         */
        const val DEFAULT_MAIN = "#000000"
        const val DEFAULT_MAIN_BACKGROUND = "#ffffff"
        const val DEFAULT_CI = "#e1081c"
        const val DEFAULT_SECONDARY_LIGHT = "#ececed"
        const val DEFAULT_SECONDARY_MEDIUM = "#858281"
        const val DEFAULT_SECONDARY_DARK = "#4b4b4b"

        // SNS
        const val PLATFORM_APPLICATION_ARN =
            "<PLATFORM_APPLICATION_ARN>"

        const val IDENTITY_POOL_ID = "<IDENTITY_POOL_ID>"

        // Requests
        const val REQUEST_CODE_LOCATION_PERMISSIONS_SEARCH: Int = 1
        const val REQUEST_CODE_LOCATION_PERMISSIONS_IDLE: Int = 2
        const val REQUEST_CODE_LOCATION_SETTINGS_SEARCH: Int = 3
        const val REQUEST_CODE_LOCATION_SETTINGS_IDLE: Int = 4

        // Workers
        const val LOCALIZATION_JOB_ID: Int = 300
        const val PETROL_STATION_JOB_ID: Int = 400
        const val INITIAL_JOB_ID: Int = 100
        const val CUSTOMIZATION_JOB_ID = 200
        const val NOTIFICATION_CHANNEL_ID = "news"
        const val NOTIFICATION_CHANNEL_NAME = "Neuigkeiten"
        const val OPTINET_CHANNEL_NAME = "Best Price Optinet"
        const val OPTINET_CHANNEL_ID = "optinet"
        const val SEARCH_RADIUS_TYPE = "search_radius_type"
        const val BEST_PRICE_OPTINET_RADIUS_TYPE = "best_price_optinet_radius_type"

        // Menu Constants
        const val FILTER_RESET_ALL = 1000
        const val FILTER_SELECT_BRANDS = 2000
        const val FILTER_SELECT_FEATURES = 3000
        const val FILTER_SELECT_TYPES = 4000

        // Dialog tags
        const val ALTERNATE_LOCATION_DIALOG_TAG = "alternate_location_dialog"
        const val FILTER_SELECTION_MESSAGE = "filter_selection_message"
    }
}
