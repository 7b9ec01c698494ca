CREATE TABLE IF NOT EXISTS rubrica (
    id INT AUTO_INCREMENT PRIMARY KEY,
    cognome VARCHAR(50),
    nome VARCHAR(50),
    filiale VARCHAR(50)
);
