<%@ page contentType="text/html" %>
<html>
<head><title>Errore</title></head>
<body>
<h2>Richiesta non valida</h2>
<p><a href="Controller?Action=lista">Torna alla ricerca</a></p>
</body>
</html>
