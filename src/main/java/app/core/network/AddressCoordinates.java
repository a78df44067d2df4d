/*
 * Plain holder for a named point given as latitude and longitude.
 */
package app.core.network;

public class AddressCoordinates {
    public String name;
    public double latitude;
    public double longitude;
}
