CREATE TABLE IF NOT EXISTS productos (
    id INT AUTO_INCREMENT PRIMARY KEY,
    producto VARCHAR(100),
    codigo VARCHAR(50),
    descripcion VARCHAR(255),
    costo DOUBLE,
    fechacosto DATETIME,
    precvta DOUBLE,
    fechaprecvta DATETIME,
    proveedor VARCHAR(100),
    ptoderepos INT
);

CREATE TABLE IF NOT EXISTS entradasalida (
    id INT AUTO_INCREMENT PRIMARY KEY,
    productosId INT,
    fecha DATETIME,
    cantidad INT,
    costo DOUBLE,
    precvta DOUBLE,
    sucursal INT,
    ingegr CHAR(1),
    cantoriginal INT,
    proveedor VARCHAR(100)
);
