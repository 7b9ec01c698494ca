<%@ page contentType="text/vnd.wap.wml" %><?xml version="1.0"?>
<!DOCTYPE wml PUBLIC "-//WAPFORUM//DTD WML 1.1//EN" "http://www.wapforum.org/DTD/wml_1.1.xml">
<wml>
<card id="errore" title="Errore">
<p>Richiesta non valida</p>
<p><anchor title="Ricerca">Torna alla ricerca<go href="Controller?Action=lista"/></anchor></p>
</card>
</wml>
