/*
 * Plain holder for one stock movement, with public nullable fields matching the entradasalida
 * table's columns.
 */
package ar;

import java.sql.Timestamp;

public class entradasalida {
    public Integer productosId;
    public Timestamp fecha;
    public Integer cantidad;
    public Double costo;
    public Double precvta;
    public Integer sucursal;
    public String ingegr;
    public Integer cantoriginal;
    public String proveedor;
}
