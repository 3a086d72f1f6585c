/*
 * Plain holder for one product row, with public nullable fields matching the productos table's
 * columns.
 */
package ar;

import java.sql.Timestamp;

public class producto {
    public Integer id;
    public String producto;
    public String codigo;
    public String descripcion;
    public Double costo;
    public Timestamp fechacosto;
    public Double precvta;
    public Timestamp fechaprecvta;
    public String proveedor;
    public Integer ptoderepos;
}
