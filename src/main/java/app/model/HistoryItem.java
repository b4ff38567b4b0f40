/*
 * Holds one immutable speed-test row. The constructor copies each parameter into one or more
 * fields and derives content from the fourteen text values; nothing else is computed or checked.
 */
package app.model;

/**
 * One stored speed test, a row of the wifispeeddb table. The screens name some values
 * differently, so those are kept under each name: name = networkName (network_name),
 * gateway = gatewayAddress (network_gateway), city = myCity (my_city), country (network_country),
 * signal (network_signal), speed (network_speed), frequency (network_frequency),
 * ip (network_ipaddress). title (the date and time) and address (my city) are what a history row
 * shows; content holds every stored value, for comparing rows.
 */
public final class HistoryItem {
    /**
     * id is left out of content, so two stored copies of the same test share the same content.
     */
    public final int id;
    public final String ping;
    public final String download;
    public final String upload;
    public final String networkName;
    public final String name;
    public final String networkType;
    public final String networkCity;
    public final String country;
    public final String signal;
    public final String speed;
    public final String frequency;
    public final String gateway;
    public final String gatewayAddress;
    public final String ip;
    public final String dateTime;
    public final String myCity;
    public final String city;
    /**
     * title and address copy dateTime and myCity unchanged; no formatting happens here.
     */
    public final String title;
    public final String address;
    public final String content;

    public HistoryItem(int id, String ping, String download, String upload, String networkName,
                       String networkType, String networkCity, String networkCountry, String networkSignal,
                       String networkSpeed, String networkFrequency, String networkGateway,
                       String networkIpAddress, String dateTime, String myCity) {
        this.id = id;
        this.ping = ping;
        this.download = download;
        this.upload = upload;
        this.networkName = networkName;
        this.name = networkName;
        this.networkType = networkType;
        this.networkCity = networkCity;
        this.country = networkCountry;
        this.signal = networkSignal;
        this.speed = networkSpeed;
        this.frequency = networkFrequency;
        this.gateway = networkGateway;
        this.gatewayAddress = networkGateway;
        this.ip = networkIpAddress;
        this.dateTime = dateTime;
        this.myCity = myCity;
        this.city = myCity;
        this.title = dateTime;
        this.address = myCity;
        // Joins the fourteen text values with | in parameter order, leaving out id. String.valueOf
        // turns a null into the text null, so a missing value still takes its slot. For example,
        // ping 12, download 50.1 and upload 9.8 start the text as 12|50.1|9.8|, followed by the
        // other eleven values.
        this.content = String.join("|", String.valueOf(ping), String.valueOf(download), String.valueOf(upload),
                String.valueOf(networkName), String.valueOf(networkType), String.valueOf(networkCity),
                String.valueOf(networkCountry), String.valueOf(networkSignal), String.valueOf(networkSpeed),
                String.valueOf(networkFrequency), String.valueOf(networkGateway), String.valueOf(networkIpAddress),
                String.valueOf(dateTime), String.valueOf(myCity));
    }
}
