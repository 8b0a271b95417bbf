/*
 * Holds compile-time settings, link switches and the game's player-facing text as public static
 * constants, with no methods and no instance state. Each localized table has five entries on its
 * first index, one per language, in the order that LANGUAGE_NAME spells out, so a single language
 * index chosen by calling code selects matching text from every table. Messages that span several
 * lines are two-dimensional, and their rows may differ in length from one language to the next.
 * The tutorial is described by four tables that line up by position: the dialog lines for each
 * language plus three byte tables, all read with the same step index.
 */
package com.calnozo.farmmatch.parameters;

/**
 * Only static members are declared, so callers read values as C2MValues.NAME without creating an
 * instance. The final modifier on the array fields fixes only the array reference: the elements
 * can still be written, and any such write changes that text for every reader in the running
 * program.
 */
public class C2MValues {
	
	//////////// TAILORABLE VALUES ////////////

	//Settings
	public static final boolean TOUCHLESS_DEVICE = true;
	/**
	 * Like TOUCHLESS_DEVICE above, this is a constant boolean expression, so Java copies its value
	 * into each class that reads it. A changed value therefore takes effect only once those
	 * classes are recompiled, and a guard such as if (PLAY_SOUND_EFFECTS) set to false lets the
	 * compiler omit the guarded block.
	 */
	public static final boolean PLAY_SOUND_EFFECTS = false;
	
	//Links
	public static final String BMG_LINK = "";
	/**
	 * The on/off switch is kept apart from the address string, so a link can be disabled without
	 * touching its text. Being a constant, it is inlined the same way as the settings above.
	 */
	public static final boolean BMG_ENABLED = false;
	/**
	 * A second switch, independent of BMG_ENABLED, so the two groups can be toggled separately.
	 * Both switches are false as shown.
	 */
	public static final boolean LINKS_ENABLED = false;
	/**
	 * String literals held in static final fields are compile-time constants as well, so an edited
	 * address also reaches the classes that read it only after they are recompiled.
	 */
	public static final String FACEBOOK_LINK = "https://www.facebook.com/MapleLeafMedia";
	public static final String TWITTER_LINK = "https://twitter.com/MapleLeafMedia";
		
	//Localization
	
	
	public static final String HELP_MENU[] = {
								"To start the game, tap the play button. // Use the navigation keys or the '2', '8', '4' and '6' keys to highlight an item. Press the cental button or the '5' key to select the item. // In the map screen, tap on the banner to go to a map location. Then, tap on the level number to play that level. New map locations will appear after all the levels in the current location are completed. // In-game controls: match 3 veggies in a row to collect the veggies. Match veggiesby sliding veggies to adjacent locations to make a 3-in-a-row match. // Each level has a different objective, such as collecting a number of veggies within a certain time or move limit. // You can choose a helper for each level. The chicken will clear one single tile. The rabbit will clear a cross-shaped area centering on the target location. The cow will clear a 3x3 area around the target location. Tap on the helper and then on the target location in the game. This will activate it. // Matching 5 veggies in a row creates a special veggie that clears all same-colored veggies when matched. // Certain veggies are locked by thorns or ice, and cannot be moved. In order to free these veggies, they have to be matched first. In addition, some veggies are stored in crates. In order to free these veggies, the crates have to be broken by matching veggies beside the crates. // Select 'Reset game' from 'Options' menu to reset your progress and start the game from the beginning. // About: / Version 1.0.0 / Published by: / Maple Leaf Media / Visit us at: www.publisher.example / For support contact: / support@publisher.example / \u00a9 Maple Leaf Media 2014 / Veggie Farm Match is a trade mark of Maple Leaf Media. All rights reserved. / Developed by: / Bluestone Studio",
								"Pour commencer une partie, touchez le bouton Jouer. // Utilisez les touches de navigation ou les touches 2, 8, 4 et 6 pour mettre un article en surbrillance. Appuyez sur le pav\u00e9 central ou la touche 5 pour s\u00e9lectionner l'article. // Dans l'\u00e9cran Carte, touchez la banni\u00e8re pour vous rendre dans une zone de la carte. Ensuite, touchez le num\u00e9ro du niveau pour jouer \u00e0 ce niveau. De nouvelles zones appara\u00eetront une fois que tous les niveaux de la zone actuelle seront termin\u00e9s. // Commandes de jeu : alignez 3 l\u00e9gumes pour les r\u00e9colter. Alignez les l\u00e9gumes en les faisant glisser sur un emplacement voisin et en formant une ligne de trois l\u00e9gumes. // Chaque niveau a un objectif diff\u00e9rent, comme r\u00e9colter un certain nombre de l\u00e9gumes dans une certaine limite de temps ou de mouvements. // Vous pouvez choisir un assistant par niveau. La poule d\u00e9barrassera une seule case. Le lapin d\u00e9barrassera une zone en forme de croix, centr\u00e9e sur l'emplacement cible. La vache d\u00e9barrassera une zone en 3 par 3 autour de l'emplacement cible. Touchez un assistant, puis l'emplacement cible. Cela activera l'assistant.  // Aligner 5 l\u00e9gumes cr\u00e9e un l\u00e9gume sp\u00e9cial qui supprime tous les l\u00e9gumes de m\u00eame couleur lorsqu'il fait partie d'un alignement. // Certains l\u00e9gumes sont bloqu\u00e9s par des buissons \u00e9pineux ou de la glace, et ils ne peuvent pas \u00eatre d\u00e9plac\u00e9s. Pour lib\u00e9rer ces l\u00e9gumes, ils doivent \u00eatre align\u00e9s \u00e0 d'autres. En outre, certains l\u00e9gumes sont enferm\u00e9s dans des caisses. Pour lib\u00e9rer ces l\u00e9gumes, les caisses doivent \u00eatre ouvertes en alignant des l\u00e9gumes aux caisses. // S\u00e9lectionnez ( R\u00e9initialiser partie ) dans le menu ( Options ) pour r\u00e9initialiser votre progression et recommencer la partie du d\u00e9but. // \u00c0 propos : / Version 1.0.0 / Publi\u00e9 par : / Maple Leaf Media / Venez nous voir sur : www.publisher.example / Pour le support, contacter : / support@publisher.example / \u00a9 Maple Leaf Media 2014 / Veggie Farm Match est une marque d\u00e9pos\u00e9e de Maple Leaf Media. Tous droits r\u00e9serv\u00e9s. / D\u00e9velopp\u00e9 par : / Bluestone Studio",
								"Tippe auf die Schaltfl\u00e4che Spielen, um das Spiel zu starten. // Verwende die Navigationstasten oder die Tasten 2, 8, 4 und 6, um ein Objekt zu markieren. Dr\u00fccke dann die Navigationstastenmitte oder die Taste 5, um das Objekt auszuw\u00e4hlen. // Tippe auf dem Karten-Bildschirm auf die Fahne, um zu einem Ort zu gelangen. Tippe dann auf das Level, in dem du spielen m\u00f6chtest. Hast du alle Levels am aktuellen Ort abgeschlossen, erscheinen neue Orte auf der Karte. // Steuerung im Spiel: Bilde Reihen aus jeweils 3 Gem\u00fcsen, um das Gem\u00fcse einzusammeln. F\u00fchre die Gem\u00fcse zusammen, indem du sie nebeneinander schiebst und so eine Dreierreihe bildest. // Die Levels haben verschiedene Ziele, zum Beispiel muss eine bestimmte Anzahl an Gem\u00fcsen innerhalb eines Zeitlimits eingesammelt werden. // Du kannst f\u00fcr jedes Level einen Helfer w\u00e4hlen. Das Huhn r\u00e4umt eine Kachel frei. Das Hase r\u00e4umt einen kreuzf\u00f6rmigen Bereich um das Ziel herum frei. Die Kuh r\u00e4umt eine Fl\u00e4che von 3x3 um das Ziel herum frei. Tippe auf den Helfer und dann auf das Ziel im Spiel, um den Helfer zu aktivieren. // Wenn du eine Reihe aus 5 Gem\u00fcsen bildest, erscheint ein Spezial-Gem\u00fcse, das beim Zusammenf\u00fchren alle Gem\u00fcse der gleichen Farbe verschwinden l\u00e4sst. // Einige Gem\u00fcse sind durch Dornen oder Eis gesperrt und k\u00f6nnen nicht verschoben werden. Du kannst diese Gem\u00fcse freigeben, indem du sie zu einer Reihe verbindest. Au\u00dferdem sind einige Gem\u00fcse in Kisten gelagert. Wenn du die Gem\u00fcse neben den Kisten zusammenf\u00fchrst, kannst du die Kisten aufbrechen und die Gem\u00fcse darin freigeben. // W\u00e4hle im Optionsmen\u00fc den Punkt Spiel zur\u00fccksetzen, um deine Fortschritte wieder auf null zu stellen und von vorne mit dem Spiel zu beginnen. // Infos: / Version 1.0.0 / Publisher: / Maple Leaf Media / Website: www.publisher.example / Technischer Kundendienst: / support@publisher.example / \u00a9 Maple Leaf Media 2014 / Veggie Farm Match ist ein Warenzeichen von Maple Leaf Media. Alle Rechte vorbehalten. / Entwicklung: / Bluestone Studio",
								"Para iniciares o jogo, toque no bot\u00e3o jogar. // Usa as teclas de navega\u00e7\u00e3o ou '2 ', '8', '4 'e '6' para destacar um item. Prime no bot\u00e3o central na tecla '5' para seleccionar o item. // No ecr\u00e3 do mapa, toca na faixa para ir para um local no mapa. Em seguida, toca no n\u00famero do n\u00edvel, para jogar esse n\u00edvel. Quando todos os n\u00edveis do local actual tiverem sido conclu\u00eddos, v\u00e3o aparecer novos locais no mapa. // Controlos do jogo: combina 3 vegetais em linha, para juntar os vegetais. Combina os vegetais, deslizando-os para locais adjacentes, com vista a fazer 3 em linha. // Cada n\u00edvel tem um objectivo diferente, como juntar um n\u00famero de vegetais dentro de um certo limite de tempo, ou de n\u00famero de jogadas.  // Podes seleccionar um ajudante por cada n\u00edvel. A galinha vai eliminar apenas uma pe\u00e7a. O coelho vai eliminar uma \u00e1rea em forma de cruz, centrada no local desejado. A vaca vai eliminar uma \u00e1rea de 3x3 pe\u00e7as, em volta do local desejado. Toca no ajudante e em seguida, no local desejado no jogo. Esta ac\u00e7\u00e3o ir\u00e1 activ\u00e1-lo.  // Se combinares 5 vegetais em linha, vais obter um vegetal especial que elimina todos os vegetais da mesma cor, quando for combinado. // Certos vegetais est\u00e3o bloqueados por espinhos ou gelo, e n\u00e3o podem ser movidos. Para libertar esses vegetais, ter\u00e1s primeiro de combin\u00e1-los. Al\u00e9m disso, alguns vegetais est\u00e3o guardados em caixotes. Para libertar esses vegetais, os caixotes t\u00eam de ser partidos, combinando os vegetais adjacentes aos caixotes. // Selecciona 'Reiniciar jogo' no menu 'Op\u00e7\u00f5es' para reiniciar o teu progresso e come\u00e7ar o jogo desde o in\u00edcio. // Sobre: / Vers\u00e3o 1.0.0 / Publica\u00e7\u00e3o: / Maple Leaf Media / Visita-nos em: www.publisher.example / Para contacto da assist\u00eancia: / support@publisher.example / \u00a9 Maple Leaf Media 2014 / Veggie Farm Match \u00e9 uma marca registada da Maple Leaf Media. Todos os direitos reservados. / Programa\u00e7\u00e3o: / Bluestone Studio",
								"Para comenzar el juego, toca el bot\u00f3n Jugar. // Usa los botones de navegaci\u00f3n o 2, 8, 4 y 6 para resaltar un objeto. Pulsa el bot\u00f3n central o 5 para seleccionar un objeto. // En la pantalla del mapa, toca el banner para ir a un lugar del mapa. A continuaci\u00f3n, toca el n\u00famero de nivel para jugar a \u00e9l. Aparecen lugares nuevos en el mapa cuando se completan todos los niveles del lugar actual. // Controles del juego: combina 3 verduras en una fila para recogerlas. Combina verduras desplaz\u00e1ndolas a Casillas adyacentes, de manera que se junten 3 en una fila. // Cada nivel tiene un objetivo distinto, como recoger un n\u00famero determinado de verduras dentro de un l\u00edmite de tiempo o con un n\u00famero m\u00e1ximo de movimientos.  // En cada nivel, puedes elegir un ayudante. El pollo despeja una sola casilla, el conejo despeja una zona en forma de cruz a partir de la casilla indicada, y la vaca despeja una zona de 3x3 a partir de la casilla indicada. Toca a un ayudante y, a continuaci\u00f3n, la casilla deseada del mapa para activarlo. // Combinar 5 verduras en fila produce una verdura especial que despeja todas las verduras del mismo color cuando realices una combinaci\u00f3n. // Algunas verduras est\u00e1n congeladas o bloqueadas con espinas y no se pueden mover. Para liberarlas, primero debes combinarlas. Adem\u00e1s, algunas verduras se encuentran dentro de cajas. Para sacarlas, rompe las cajas combinando las verduras a su alrededor. // Selecciona Reiniciar partida en el men\u00fa Opciones para eliminar el progreso y reiniciar el juego desde el principio. // Informaci\u00f3n: / Versi\u00f3n 1.0.0 / Publicado por: / Maple Leaf Media / Vis\u00edtanos en: www.publisher.example / Para obtener apoyo, contacta con: / support@publisher.example / \u00a9 Maple Leaf Media 2014 / Veggie Farm Match es una marca comercial de Maple Leaf Media. Todos los derechos reservados. / Desarrollado por: / Bluestone Studio"
							};

	public static final String LANGUAGE_NAME[] = {"ENGLISH","FRAN\u00c7AIS","DEUTSCH","PORTUGU\u00caS","ESPA\u00d1OL"};
	/**
	 * Abbreviated form of TEXT_LEVEL_FULL below, indexed the same way. For example, index 3 gives
	 * "NVL" here and the full Portuguese word there. English and German share the same short form.
	 */
	public static final String TEXT_LEVEL[] = {"LVL","NIV","LVL","NVL","NVL"};
	/**
	 * Indexed as [language][line]. Every row holds exactly three strings, with one sentence broken
	 * across them. So [1][2] is the third line of the French message, and second indexes 0 to 2
	 * are valid for each language.
	 */
	public static final String TEXT_VICTORY [][] = {	{"CONGRATULATIONS!","YOU'VE COMPLETED THE GAME AND","FULLY RESTORED THE FARM!"},
														{"F\u00c9LICITATIONS !","VOUS AVEZ TERMIN\u00c9 LE JEU ET LA","FERME EST ENTI\u00c8REMENT RESTAUR\u00c9E !"},
														{"GL\u00dcCKWUNSCH!","DU HAST DAS SPIEL ABGESCHLOSSEN UND","DIE FARM WIEDER VOLLST\u00c4NDIG AUFGEBAUT!"},
														{"PARAB\u00c9NS!","CONCLU\u00cdSTE O JOGO E","RESTAURASTE TOTALMENTE A QUINTA!"},
														{"\u00a1ENHORABUENA!","\u00a1HAS COMPLETADO EL JUEGO Y HAS","RESTAURADO LA GRANJA POR COMPLETO!"}
														};
	/**
	 * Lengths vary a lot by language: the English entry has 13 characters and the Portuguese one
	 * has 20. Any layout built on this text has to allow for the longest entry, not just the
	 * English one.
	 */
	public static final String TEXT_CHOOSE_HELPER[] = {"CHOOSE HELPER","CHOISIR ASSISTANT","HELFER W\u00c4HLEN","SELECCIONAR AJUDANTE","ELIGE AYUDANTE"};
	/**
	 * Full counterpart of TEXT_LEVEL, with the same language order.
	 */
	public static final String TEXT_LEVEL_FULL[] = {"LEVEL","NIVEAU","LEVEL","N\u00cdVEL","NIVEL"};
	/**
	 * One entry per language; a different wording of the level label from the one in
	 * TEXT_LEVEL_FULL.
	 */
	public static final String TEXT_CHOOSE_LEVEL[] = {"CHOOSE LEVEL","CHOISIR LE NIVEAU","LEVEL W\u00c4HLEN","ESCOLHA N\u00cdVEL","ELEGIR NIVEL"};
	public static final String TEXT_QUIT_INGAME[] = {"ABANDON LEVEL?","ABANDONNER LE NIVEAU","LEVEL AUFGEBEN?","ABANDONAR N\u00cdVEL?","\u00bfABANDONAR NIVEL?"};
	public static final String TEXT_RESTART_INGAME[] = {"RESTART LEVEL?","RECOMMENCER LE NIVEAU","LEVEL NEUSTARTEN?","REINICIAR N\u00cdVEL?","\u00bfREINICIAR NIVEL?"};
	/**
	 * A complete phrase with no number in it, unlike TEXT_MOVE_LIMITER below, which expects a
	 * value in front of it.
	 */
	public static final String TEXT_TIME_LIMITER[] = {"BEFORE TIME RUNS OUT","AVANT LA FIN DU TEMPS","VOR ABLAUF DER ZEIT","ANTES DO TEMPO TERMINAR","ANTES DEL FIN DEL TIEMPO"};
	/**
	 * Each entry starts with a space so it can follow a number directly. For example, 25 + " MOVE
	 * LIMIT" gives "25 MOVE LIMIT", and with index 2 the same concatenation gives the German "25
	 * ZÜGE SIND DAS MAXIMUM". Removing the leading space would join the number to the word.
	 */
	public static final String TEXT_MOVE_LIMITER[] = {" MOVE LIMIT"," MOUVEMENTS MAX"," Z\u00dcGE SIND DAS MAXIMUM"," LIMITES DE MOVIMENTOS"," MOVIMIENTOS M\u00c1XIMO"};
	public static final String TEXT_OUT_OF_MOVES[] = {"OUT OF MOVES","AUCUN MOUVEMENT RESTANT","Z\u00dcGE AUFGEBRAUCHT","SEM MOVIMENTOS","NO QUEDAN MOVIMIENTOS"};
	public static final String TEXT_OUT_OF_TIME[] = {"OUT OF TIME","FIN DU TEMPS IMPARTI","ZEIT ABGELAUFEN","ACABOU O TEMPO","SE ACAB\u00d3 EL TIEMPO"};
	public static final String TEXT_WELL_DONE[] = {"WELL DONE","BIEN JOU\u00c9","SEHR GUT","BOA","MUY BIEN"};
	/**
	 * All five entries are the same, but the table is still indexed by language, so callers read
	 * it the same way as every other table.
	 */
	public static final String TEXT_INTRO[] = {"INTRO","INTRO","INTRO","INTRO","INTRO"};
	/**
	 * Indexed as [language][objective]. Each row has five entries in the same objective order, so
	 * a given second index means the same goal in every language; index 2, for instance, is the
	 * clear-all-tiles goal in each row. Entry 1 ends with a space so a target value can follow it:
	 * "SCORE " + 1500 gives "SCORE 1500".
	 */
	public static final String TEXT_OBJECTIVE[][] = {	{"","SCORE ","CLEAR ALL TILES","MATCH THE VEGGIES","BREAK ALL CONTAINERS"},
														{"","MARQUEZ ","SUPPRIMEZ TOUTES LES TUILES","ALIGNER LES L\u00c9GUMES","D\u00c9TRUISEZ LES R\u00c9CIPIENTS"},													
														{"","ERZIELE ","LEERE ALLE KACHELN","GEM\u00dcSE ZUSAMMENF\u00dcHREN","\u00d6FFNE ALLE BEH\u00c4LTER"},													
														{"","FAZ ","LIMPA TODOS OS QUADRADOS","COMBINAR VEGETAIS","PARTE TODOS OS RECIPIENTES"},													
														{"","PUNT\u00daA ","DESPEJA TODAS LAS CASILLAS","COMBINAR VERDURAS","ROMPE TODOS LOS RECIPIENTES"}													
														};
	public static final String TEXT_TRY_AGAIN[] = {"TRY AGAIN","R\u00c9ESSAYEZ","VERSUCHE ES ERNEUT","TENTA OUTRA VEZ","INT\u00c9NTALO DE NUEVO"};
	public static final String TEXT_COMPLETED[] = {"COMPLETED","TERMIN\u00c9","ABGESCHLOSSEN","CONCLU\u00cdDO","COMPLETADO"};
	/**
	 * Label text only; it carries no amount, so any cost figure is shown next to it by whoever
	 * draws it.
	 */
	public static final String TEXT_UPGRADE_COST[] = {"UPGRADE COST","ACTUALISER LE CO\u00dbT","KOSTEN UPGRADEN","CUSTO DO UPGRADE","ACTUALIZAR EL COSTE"};
	/**
	 * Label only, with no figure in it, like TEXT_UPGRADE_COST above.
	 */
	public static final String TEXT_YOUR_CASH[] = {"YOUR CASH","VOTRE ARGENT","DEIN GELD","O TEU DINHEIRO","TU DINERO"};
	/**
	 * Opening half of a phrase wrapped around one inserted value, with TEXT_UPTO_2 as the closing
	 * half. For English, "UPGRADES " + X + " TO:" gives "UPGRADES X TO:". The Portuguese entry at
	 * index 3 is empty, so that language's whole wording comes from its closing half: X + "
	 * UPGRADES PARA:".
	 */
	public static final String TEXT_UPTO_1[] = {"UPGRADES ","AM\u00c9LIORER ","UPGRADE VON ","","ACTUALIZAR "};
	/**
	 * Each closing half starts with a space and ends with a colon, so it attaches cleanly to the
	 * value placed before it.
	 */
	public static final String TEXT_UPTO_2[] = {" TO:"," \u00c0:"," AUF:"," UPGRADES PARA:"," A:"};
	/**
	 * Heading text only; the page addresses are the link constants near the top.
	 */
	public static final String TEXT_SOCIAL[] = {"VISIT US ON","VENEZ NOUS VOIR SUR","BESUCH UNS UNTER","VISITA-NOS EM","VIS\u00cdTANOS EN"};	
	public static final String TEXT_PAUSED[] = {"GAME PAUSED","PARTIE EN PAUSE","SPIEL ANGEHALTEN","JOGO EM PAUSA","JUEGO EN PAUSA"};
	public static final String TEXT_PLAY[] = {"PLAY","JOUER","SPIELEN","JOGAR","JUGAR"};
	public static final String TEXT_MORE_GAMES[] = {"MORE GAMES","PLUS DE JEUX","WEITERE SPIELE","MAIS JOGOS","M\u00c1S JUEGOS"};
	/**
	 * Plural heading. TEXT_UPGRADE_AVAILABLE on the next line is the singular form, and the two
	 * are separate tables with the same language order.
	 */
	public static final String TEXT_AVAILABLE_UPGRADES[] = {"AVAILABLE UPGRADES","AM\u00c9LIORATIONS DISPONIBLES","VERF\u00dcGBARE UPGRADES","UPGRADES DISPON\u00cdVEIS","MEJORAS DISPONIBLES"};
	public static final String TEXT_UPGRADE_AVAILABLE[] = {"UPGRADE AVAILABLE","AM\u00c9LIORATION DISPONIBLE","UPGRADE VERF\u00dcGBAR","ACTUALIZA\u00c7\u00c3O DISPON\u00cdVEL","MEJORA DISPONIBLE"};
	/**
	 * Indexed as [language][line], and the row lengths differ: German has 3 lines while the other
	 * four have 2. So TEXT_MORE_MESSAGE[2].length is 3 but TEXT_MORE_MESSAGE[0].length is 2. Code
	 * that always drew two lines would drop the German third line, and code that always drew three
	 * would throw on the other rows. Loop to each row's own length instead.
	 */
	public static final String TEXT_MORE_MESSAGE[][] = 	{	{"ARE YOU SURE? THIS","WILL EXIT THE APPLICATION."},
															{"CONFIRMER ? CECI","FERMERA L'APPLICATION."},
															{"BIST DU SICHER?","HIERMIT WIRD DIE","ANWENDUNG BEENDET."},
															{"TEM CERTEZA? ISTO","IR\u00c1 SAIR DA APLICA\u00c7\u00c3O."},
															{"\u00bfEST\u00c1S SEGURO? SALDR\u00c1S","DE LA APLICACI\u00d3N."}
														};
	
	/**
	 * The English and French entries are the same word, but each language still needs its own slot
	 * to keep the index order.
	 */
	public static final String TEXT_OPTIONS[] = {"OPTIONS","OPTIONS","OPTIONEN","OP\u00c7\u00d5ES","OPCIONES"};
	public static final String TEXT_HELP[] = {"HELP","AIDE","HILFE","AJUDA","AYUDA"};
	/**
	 * Menu label for the confirmation text in TEXT_RESET_MESSAGE below; the two tables are indexed
	 * by the same language value.
	 */
	public static final String TEXT_RESET_GAME[] = {"RESET GAME","R\u00c9INITIALISER PARTIE","SPIEL ZUR\u00dcCKSETZEN","REINICIAR JOGO","REINICIAR PARTIDA"};
	/**
	 * Menu label; TEXT_QUIT_MESSAGE below holds the matching one-line question for each language.
	 */
	public static final String TEXT_QUIT_GAME[] = {"QUIT GAME","QUITTER LA PARTIE","SPIEL VERLASSEN","SAIR DO JOGO","ABANDONAR EL JUEGO"};

	/**
	 * Row lengths differ here too: English 2, French 3, German 3, Portuguese 3, Spanish 2. Any
	 * layout must leave room for three lines and read each row's length, not assume one count for
	 * all languages.
	 */
	public static final String TEXT_RESET_MESSAGE[][] =	{	{"THIS WILL DELETE ALL YOUR","PROGRESS. ARE YOU SURE?"},
															{"TOUTE VOTRE PROGRESSION","SERA EFFAC\u00c9E.","VOUS \u00caTES S\u00dbR ?"},
															{"DABEI GEHEN ALLE DEINE","FORTSCHRITTE VERLOREN.","FORTFAHREN?"},
															{"ISTO IR\u00c1 APAGAR TODO O","SEU PROGRESSO.","TENS A CERTEZA?"},
															{"SE ELIMINAR\u00c1 TU","PROGRESO. \u00bfEST\u00c1S SEGURO?"}
														};
	
	/**
	 * Two-dimensional even though each row holds a single line, so it has the same shape as the
	 * other multi-line messages. That makes [language][0] the only valid second index.
	 */
	public static final String TEXT_QUIT_MESSAGE[][] = 	{	{"ARE YOU SURE?"},
															{"VOUS \u00caTES S\u00dbR ?"},
															{"FORTFAHREN?"},
															{"TENS A CERTEZA?"},
															{"\u00bfEST\u00c1S SEGURO?"}
														};

	/**
	 * Indexed as [language][slot]. All five rows are identical, with four entries each, so the
	 * names are not translated. A slot index from 0 to 3 is valid for every language.
	 */
	public static final String CHARACTER_NAMES[][] = 
		{		{"GREGORY","JOY","HARRY","JOY"},
				{"GREGORY","JOY","HARRY","JOY"},
				{"GREGORY","JOY","HARRY","JOY"},
				{"GREGORY","JOY","HARRY","JOY"},
				{"GREGORY","JOY","HARRY","JOY"}		
		};
	
	/**
	 * Indexed as [language][step]. Each of the five rows has exactly 22 entries, so steps 0 to 21
	 * are valid. Step i lines up with index i of TUTORIAL_LEVEL, TUTORIAL_SCREEN and
	 * TUTORIAL_SPEAKER, which also hold 22 entries each. For example, step 5 is the line asking
	 * for 1500 points in every language. Inserting or removing a line in only one language shifts
	 * every later step for that language against the byte tables. Any edit must therefore keep all
	 * four tables the same length and in the same order.
	 */
	public static final String TUTORIAL_DIALOG [][] = {	{	//ENGLISH
																"",
																"HOWDY! I'M CAROLINE, AND I'M THE LADY OF THE FARM. NOW WHERE'S HANK WHEN YOU NEED HIM...",
																"HEY THERE! I'M HANK, AND I'M THE BEST FARM HAND THERE IS. LET'S GET STARTED!",
																"LOOK AT THE SORRY STATE OF THIS FARM! BUT NOT TO WORRY, WITH YOUR HELP WE'RE SURE TO GET OUR FARM BACK IN TIP-TOP CONDITION.",
                                                                "IT'S SIMPLE. MATCH 3 VEGGIES IN A ROW TO COLLECT POINTS. THE MORE VEGGIES YOU MATCH, THE MORE POINTS WE CAN GET",
                                                                "WE NEED TO COLLECT 1500 POINTS WITHIN THE ALLOTED NUMBER OF MOVES SHOWN BELOW. COLLECT VEGGIES BY DRAGGING THEM INTO ADJACENT LOCATIONS AND FORMING THREE IN A ROW.",
                                                                "YOU DID IT! ON TO THE NEXT LEVEL.",
                                                                "YOU MIGHT HAVE NOTICED OUR HELPERS. WE HAVE A CHICKEN, A RABBIT, AND A COW ON THE FARM.",
                                                                "YESSIREE, USUALLY THEY'RE A NUISANCE, BUT THEY COME IN REAL HANDY TO HELP  OUT WHEN YOU NEED THEM!",
                                                                "JUST CHOOSE A HELPER AT THE BEGINNING OF THE ROUND. DURING THE GAME, AFTER THE HELPER ICON FILLS UP, TAP ON IT THEN TAP ON A LOCATION ON THE GRID.",
                                                                "EACH HELPER DOES IT'S OWN THING TO HELP YOU OUT, SO BE SURE TO TRY OUT ALL THREE!",
                                                                "HURRY, HURRY, TIME'S A WASTIN'! YOU NEED TO SCORE POINTS BEFORE TIME RUNS OUT IN THIS LEVEL.",
                                                                "MATCH THESE WOODEN TILES AWAY TO CLEAR THE LEVEL. GOTTA MATCH THEM ALL!",
                                                                "WE NEED TO COLLECT 16 PLUMS AND 20 EGGPLANTS WITHIN THE ALLOTED NUMBER OF MOVES SHOWN BELOW.",
                                                                "WOOF!",
                                                                "DON'T BE SURPRISED, BERNIE HERE IS JUST THANKING YOU FOR SPRUCING UP OUR FARM. NOTICE HOW THE PLACE HAS BEEN CLEANED UP A BIT? KEEP CLEARING LEVELS SO WE CAN RESTORE THE FARM BACK TO TIP-TOP SHAPE!",
                                                                "LOOKS LIKE HANK WAS TOO LAZY TO OPEN UP THESE CRATES. MATCH THE VEGGIES NEXT TO THE CRATES TO SMASH OPEN THE CRATES SO YOU CAN GET TO THE VEGGIES INSIDE!",
                                                                "OUCH! THESE DARN BUSHES ARE IN THE WAY. MATCH THE VEGGIES IN THE THORNS TO BREAK THE THORNS AND RELEASE THE VEGGIES INSIDE.",
                                                                "SOME OF THESE VEGGIES NEED TO BE DE-ICED! MATCH THE ICED VEGGIES TO DE-ICE THEM. YOU CAN'T MOVE THE VEGGIES UNTIL THEY'RE DE-ICED, THOUGH.",
                                                                "WOOHOO - YOU BEAT ALL THE LEVELS!",
                                                                "YESSIREE, YOU HELPED US COLLECT ALL THE VEGGIES WE NEEDED TO RESTORE OUR FARM. WELL DONE!",
                                                                "WOOF!"
																	
															},
															{	//FRENCH
																"",
																"BONJOUR ! JE M'APPELLE CAROLINE, ET JE SUIS LA PROPRI\u00c9TAIRE DE LA FERME. MAIS O\u00d9 EST HANK LORSQU'ON A BESOIN DE LUI ?...",
																"SALUT ! JE SUIS HANK, ET JE SUIS LE MEILLEUR OUVRIER AGRICOLE DU COIN. METTONS-NOUS AU TRAVAIL !",
																"REGARDEZ DANS QUEL \u00c9TAT EST CETTE FERME ! MAIS IL N'Y A PAS D'INQUI\u00c9TUDE \u00c0 AVOIR. AVEC VOTRE AIDE, NOTRE FERME RETROUVERA SA GRANDEUR D'ANTAN.",
                                                                "C'EST SIMPLE. ALIGNEZ 3 L\u00c9GUMES POUR MARQUER DES POINTS. PLUS VOUS ALIGNEZ DE L\u00c9GUMES, PLUS NOUS MARQUONS DE POINTS.",
                                                                "NOUS DEVONS MARQUER 1 500 POINTS DANS LA LIMITE DES MOUVEMENTS INDIQU\u00c9E CI-DESSOUS. RAMASSEZ LES L\u00c9GUMES EN LES FAISANT GLISSER SUR LES EMPLACEMENTS VOISINS ET EN EN ALIGNANT 3.",
                                                                "VOUS AVEZ R\u00c9USSSI ! PASSONS AU NIVEAU SUIVANT.",
                                                                "VOUS AVEZ PEUT-\u00caTRE REMARQU\u00c9 NOS PETITS ASSISTANTS. NOUS AVONS UNE POULE, UN LAPIN ET UNE VACHE, \u00c0 LA FERME.",
                                                                "D'ORDINAIRE ILS SONT PLUT\u00d4T CASSE-PIEDS, MAIS ILS PEUVENT \u00caTRE VRAIMENT UTILES LORSQU'ON A BESOIN D'AIDE !",
                                                                "IL SUFFIT DE CHOISIR UN ASSISTANT AU D\u00c9BUT DU TOUR. PENDANT LA PARTIE, UNE FOIS QUE L'IC\u00d4NE DE L'ASSISTANT EST REMPLIE, TOUCHEZ-LA PUIS TOUCHEZ UN EMPLACEMENT SUR LA GRILLE.",
                                                                "POUR VOUS AIDER, CHAQUE ASSISTANT R\u00c9ALISE SA PROPRE ACTION, ALORS ESSAYEZ-LES TOUS LES TROIS !",
                                                                "D\u00c9P\u00caCHEZ-VOUS, LE TEMPS PRESSE ! VOUS DEVEZ MARQUER DES POINTS AVANT LA FIN DU TEMPS IMPARTI DE CE NIVEAU.",
                                                                "ALIGNEZ CES TUILES DE BOIS POUR TERMINER LE NIVEAU. VOUS DEVEZ TOUTES LES ALIGNER !",
                                                                "NOUS DEVONS R\u00c9COLTER 16 PRUNES ET 20 AUBERGINES DANS LA LIMITE DES MOUVEMENTS INDIQU\u00c9E CI-DESSOUS.",
                                                                "OUAF !",
                                                                "N'AYEZ PAS PEUR, BERNIE NE FAIT QUE VOUS REMERCIER D'AVOIR RAFRA\u00ceCHI NOTRE FERME. VOUS VOYEZ COMME ELLE EST D\u00c9J\u00c0 PLUS PROPRE ? CONTINUEZ DE TERMINER DES NIVEAUX POUR QUE NOUS PUISSIONS REDONNER \u00c0 LA FERME BELLE ALLURE !",
                                                                "ON DIRAIT QUE HANK A EU LA FLEMME D'OUVRIR CES CAISSES. ALIGNEZ LES L\u00c9GUMES AUX CAISSES POUR OUVRIR LES CAISSES ET OBTENIR LES L\u00c9GUMES QUI SONT \u00c0 L'INT\u00c9RIEUR !",
                                                                "CES SALET\u00c9S DE BUISSONS BLOQUENT LE CHEMIN. ALIGNEZ LES L\u00c9GUMES AUX BUISSONS \u00c9PINEUX POUR R\u00c9DUIRE LES BUISSONS EN POUSSI\u00c8RE ET LIB\u00c9RER LES L\u00c9GUMES QUI SONT \u00c0 L'INT\u00c9RIEUR.",
                                                                "CERTAINS L\u00c9GUMES DOIVENT \u00caTRE D\u00c9CONGEL\u00c9S ! ALIGNEZ LES L\u00c9GUMES GEL\u00c9S POUR LES D\u00c9CONGELER. VOUS NE POUVEZ PAS D\u00c9PLACER LES L\u00c9GUMES TANT QU'ILS SONT GEL\u00c9S.",
                                                                "WOUHOU ! VOUS AVEZ TERMIN\u00c9 TOUS LES NIVEAUX !",
                                                                "VOUS NOUS AVEZ AID\u00c9S \u00c0 R\u00c9COLTER TOUS LES L\u00c9GUMES DONT NOUS AVIONS BESOIN POUR RESTAURER NOTRE FERME. BIEN JOU\u00c9 !",
                                                                "OUAF !"
															},
															{	//GERMAN
																"",
																"HI! ICH BIN CAROLINE, DIE DAME DER FARM. NUN, WO IST HANK, WENN MAN IHN BRAUCHT ...",
																"HALLO! ICH BIN HANK, DER BESTE FARMHELFER, DEN ES GIBT. LEGEN WIR LOS!",
																"SIEH DIR NUR DEN TRAURIGEN ZUSTAND DER FARM AN! ABER KEINE SORGE, MIT DEINER HILFE BRINGEN WIR SIE WIEDER TIPPTOPP IN SCHUSS!",
                                                                "ES GEHT GANZ EINFACH. VERBINDE 3 GEM\u00dcSE ZU EINER REIHE, UM PUNKTE ZU ERHALTEN. JE MEHR GEM\u00dcSE DU VERBINDEST, DESTO MEHR PUNKTE K\u00d6NNEN WIR SAMMELN.",
                                                                "WIR M\u00dcSSEN 1500 PUNKTE INNERHALB DER UNTEN VORGEGEBENEN ANZAHL AN Z\u00dcGEN SAMMELN. DU KANNST JUWELEN SAMMELN, INDEM DU SIE NEBENEINANDER SCHIEBST UND ZU EINER DREIERREIHE VERBINDEST.",
                                                                "GESCHAFFT! AUF ZUM N\u00c4CHSTEN LEVEL.",
                                                                "VIELLEICHT SIND DIR UNSERE HELFER SCHON AUFGEFALLEN. WIR HABEN EIN HUHN, EINEN HASEN UND EINE KUH AUF DER FARM.",
                                                                "GUT, MEIST SIND SIE EHER EINE BELASTUNG. ABER SIE SIND ZUR STELLE, WENN MAN IHRE HILFE BRAUCHT. ",
                                                                "W\u00c4HLE DEN HELFER EINFACH ZU BEGINN DER RUNDE AUS. WENN SICH DAS HELFERSYMBOL GEF\u00dcLLT HAT, KANNST DU W\u00c4HREND DES SPIELS AUF DAS SYMBOL UND DANN AUF DIE GEW\u00dcNSCHTE STELLE IM SPIELFELD TIPPEN.",
                                                                "JEDER HELFER HILFT DIR AUF EIGENE ART. PROBIERE ALSO ALLE DREI AUS!",
                                                                "LOS, LOS, KEINE ZEIT VERGEUDEN! DU MUSST PUNKTE SAMMELN, BEVOR DIE ZEIT IN DIESEM LEVEL ABL\u00c4UFT!",
                                                                "VERBINDE DIESE HOLZKACHELN, UM DIESES LEVEL LEERZUR\u00c4UMEN. DU MUSST ALLE ZUSAMMENF\u00dcHREN!",
                                                                "WIR M\u00dcSSEN 16 PFLAUMEN UND 20 AUBERGINEN INNERHALB DER UNTEN ANGEGEBENEN Z\u00dcGE SAMMELN.",
                                                                "WUFF!",
                                                                "WUNDERE DICH NICHT, BERNIE BEDANKT SICH NUR DAF\u00dcR, DASS DU UNSERE FARM WIEDER H\u00dcBSCH MACHST. SIEHST DU, DASS ES HIER SCHON SAUBERER IST? SCHLIESSE WEITERE LEVELS AB, UM DIE FARM WIEDER AUF VORDERMANN ZU BRINGEN!",
                                                                "ANSCHEINEND WAR HANK ZU FAUL, DIE KISTEN ZU \u00d6FFNEN. VERBINDE DIE GEM\u00dcSE NEBEN DEN KISTEN ZU REIHEN, UM DIE KISTEN ZU \u00d6FFNEN UND AN DIE GEM\u00dcSE ZU GELANGEN.",
                                                                "AUTSCH! DIE VERFLIXTEN B\u00dcSCHE SIND IM WEG. VERBINDE DIE GEM\u00dcSE IN DEN DORNEN, UM DIESE DARAUS ZU BEFREIEN.",
                                                                "EINIGE GEM\u00dcSE M\u00dcSSEN ENTEIST WERDEN! VERBINDE DIE VEREISTEN GEM\u00dcSE, UM SIE ZU BEFREIEN. DU KANNST DIE GEM\u00dcSE JEDOCH ERST VERSCHIEBEN, WENN SIE ENTEIST WURDEN.",
                                                                "HURRA! DU HAST ALLE LEVELS GESCHAFFT!",
                                                                "TOLL! MIT DEINER HILFE HABEN WIR ALLE GEM\u00dcSE EINGESAMMELT, DIE F\u00dcR DIE RESTAURATION DER FARM N\u00d6TIG WAREN! GUT GEMACHT!",
                                                                "WUFF!"                                    
															},
															{	//PORTUGESE
																"",
                                                                "OL\u00c1! CHAMO-ME CAROLINE E SOU A DONA DA QUINTA. ONDE EST\u00c1 O HANK QUANDO PRECISAMOS DELE...?",
                                                                "VIVA! SOU O HANK, E N\u00c3O H\u00c1 MELHOR TRABALHADOR AGR\u00cdCOLA DO QUE EU. VAMOS DEITAR M\u00c3OS \u00c0 OBRA!",
                                                                "OLHA PARA O ESTADO LASTIM\u00c1VEL DESTA QUINTA! N\u00c3O TE PREOCUPES. COM A TUA AJUDA VOLTAREMOS A TER A QUINTA EM BOAS CONDI\u00c7\u00d5ES. ",
																"\u00c9 SIMPLES. COMBINA 3 VEGETAIS EM LINHA PARA JUNTAR PONTOS. QUANTO MAIS VEGETAIS COMBINARES, MAIS PONTOS PODEMOS OBTER.",
                                                                "TENS DE JUNTAR 1500 PONTOS UTILIZANDO O N\u00daMERO DE JOGADAS ATRIBU\u00cdDO, QUE \u00c9 MOSTRADO ABAIXO. JUNTA PEDRAS PRECIOSAS, ARRASTANDO-AS PARA LOCAIS ADJACENTES E FORMANDO TR\u00caS EM LINHA.",
                                                                "CONSEGUISTE! PARA O N\u00cdVEL SEGUINTE!",
																"J\u00c1 DEVES TER REPARADO NOS NOSSOS AJUDANTES. NA QUINTA, TEMOS UMA GALINHA, UM COELHO E UMA VACA.",
                                                                "SEM D\u00daVIDA QUE COSTUMAM SER UMA MA\u00c7ADA, MAS D\u00c3O MUITO JEITO QUANDO PRECISAMOS DE AJUDA!",
                                                                "ESCOLHE UM AJUDANTE NO IN\u00cdCIO DA RONDA. DURANTE O JOGO, QUANDO O \u00cdCONE DO AJUDANTE FICAR PREENCHIDO, TOCA NELE E EM SEGUIDA, TOCA NUM LOCAL NA GRELHA.",
                                                                "CADA AJUDANTE TEM UMA MANEIRA DIFERENTE DE TE AJUDAR, PORTANTO EXPERIMENTA OS TR\u00caS!",
                                                                "DEPRESSA, DEPRESSA, N\u00c3O H\u00c1 TEMPO A PERDER! TENS DE OBTER PONTOS, ANTES QUE O TEMPO SE ESGOTE NESTE N\u00cdVEL.",
                                                                "COMBINA ESTAS PE\u00c7AS DE MADEIRA, PARA QUE DESAPARE\u00c7AM E TU PASSES DE N\u00cdVEL. TENS DE COMBIN\u00c1-LAS TODAS!",
                                                                "TENS DE JUNTAR 16 AMEIXAS E 20 BERINGELAS, UTILIZANDO O N\u00daMERO DE JOGADAS ATRIBU\u00cdDO, QUE \u00c9 MOSTRADO ABAIXO.",
																"\u00c3O!",
                                                                "N\u00c3O FIQUES SURPREENDIDO. AQUI O BERNIE EST\u00c1 APENAS A AGRADECER-TE POR CUIDARES DA NOSSA QUINTA. NOTASTE COMO TUDO FICOU UM POUCO MAIS LIMPO? CONTINUA A PASSAR N\u00cdVEIS, PARA QUE A QUINTA FIQUE NOVAMENTE EM BOAS CONDI\u00c7\u00d5ES!",
                                                                "PARECE QUE O HANK TEVE DEMASIADA PREGUI\u00c7A PARA ABRIR ESTES CAIXOTES. COMBINA OS VEGETAIS JUNTO AOS CAIXOTES, PARA OS ABRIRES E PODERES CHEGAR AOS VEGETAIS NO SEU INTERIOR!",
                                                                "AU! ESTES MALDITOS ARBUSTOS EST\u00c3O NO CAMINHO. COMBINA OS VEGETAIS QUE EST\u00c3O ENTRE OS ESPINHOS, PARA TE LIVRARES DOS ESPINHOS E LIBERTARES OS VEGETAIS.",
                                                                "ALGUNS DESTES VEGETAIS T\u00caM DE SER DESCONGELADOS! COMBINA OS VEGETAIS CONGELADOS, PARA OS DESCONGELARES. POR\u00c9M, N\u00c3O VAIS CONSEGUIR MOVER OS VEGETAIS, AT\u00c9 QUE SEJAM DESCONGELADOS. ",
                                                                "QUE BOM, PASSASTE TODOS OS N\u00cdVEIS!",
                                                                "SEM D\u00daVIDA, AJUDASTE-NOS A JUNTAR TODOS OS VEGETAIS DE QUE NECESSIT\u00c1VAMOS, PARA RESTAURAR A NOSSA QUINTA. MUITO BEM!",
                                                                "\u00c3O!"
															},
															{	//SPANISH
																"",
                                                                "\u00a1HOLA! SOY CAROLINE Y ESTOY A CARGO DE LA GRANJA. \u00bfD\u00d3NDE SE HABR\u00c1 METIDO HANK?",
                                                                "\u00a1HOLA! SOY HANK, EL MEJOR GRANJERO A KIL\u00d3METROS A LA REDONDA. \u00a1EMPECEMOS!",
                                                                "\u00a1MIRA EN QU\u00c9 ESTADO SE ENCUENTRA LA GRANJA! PERO NO TE PREOCUPES, QUE CON TU AYUDA LA DEJAREMOS COMO NUEVA. ",
                                                                "LA COSA ES SENCILLA. COMBINA 3 VERDURAS EN UNA FILA PARA OBTENER PUNTOS. CUANTAS M\u00c1S COMBINES, M\u00c1S PUNTOS LOGRAR\u00c1S.",
                                                                "TENEMOS QUE CONSEGUIR 1500 PUNTOS CON LA CANTIDAD M\u00c1XIMA DE MOVIMIENTOS INDICADA M\u00c1S ABAJO. RECOGE VERDURAS COLOC\u00c1NDOLAS EN CASILLAS ADYACENTES, DE MANERA QUE SE JUNTEN TRES O M\u00c1S EN UNA FILA.",
                                                                "\u00a1LO HAS CONSEGUIDO! AHORA VAMOS AL SIGUIENTE NIVEL.",
                                                                "COMO YA TE HABR\u00c1S DADO CUENTA, TENEMOS AYUDANTES EN LA GRANJA: UN POLLO, UN CONEJO Y UNA VACA.",
                                                                "CON FRECUENCIA SON UN INCORDIO, PERO VIENEN BIEN CUANDO SE LES NECESITA.",
                                                                "ELIGE UN AYUDANTE AL COMIENZO DE LA RONDA. DURANTE LA PARTIDA, TOCA EL ICONO DEL AYUDANTE UNA VEZ QUE SE HAYA ILUMINADO Y, A CONTINUACI\u00d3N, TOCA UNA CASILLA DEL TABLERO.",
                                                                "CADA AYUDANTE TIENE UNA HABILIDAD ESPECIAL DISTINTA, \u00a1AS\u00cd QUE ASEG\u00daRATE DE PROBARLOS TODOS!",
                                                                "\u00a1DATE PRISA, QUE SE ACABA EL TIEMPO! TIENES QUE CONSEGUIR LOS PUNTOS NECESARIOS ANTES DE QUE SE ACABE EL TIEMPO DEL NIVEL.",
                                                                "COMBINA LAS CASILLAS DE MADERA PARA SUPERAR EL NIVEL. \u00a1COMB\u00cdNALAS TODAS!",
                                                                "TENEMOS QUE RECOGER 16 CIRUELAS Y 20 BERENJENAS CON EL N\u00daMERO M\u00c1XIMO DE MOVIMIENTOS PERMITIDOS QUE APARECE DEBAJO.",
                                                                "\u00a1GUAU!",
                                                                "QUE NO TE SORPRENDA. BERNIE TE EST\u00c1 DANDO LAS GRACIAS POR LIMPIAR LA GRANJA. \u00bfVES C\u00d3MO YA EST\u00c1 EN MEJOR ESTADO? \u00a1SIGUE SUPERANDO LOS NIVELES PARA DEJARLA COMO NUEVA!",
                                                                "PARECE QUE A HANK LE DABA PEREZA ABRIR ESAS CAJAS. \u00a1COMBINA LAS VERDURAS QUE HAY JUNTO A LAS CAJAS PARA ABRIRLAS Y OBTENER LAS VERDURAS QUE CONTIENEN!",
                                                                "\u00a1VAYA! LOS DICHOSOS ARBUSTOS EST\u00c1N EN MEDIO. \u00a1COMBINA LAS VERDURAS QUE HAY EN LAS ESPINAS PARA DESHACERTE DE ELLAS Y OBTENER LAS VERDURAS QUE CONTIENEN!",
                                                                "\u00a1ALGUNAS DE LAS VERDURAS EST\u00c1N CONGELADAS! COMB\u00cdNALAS PARA DESCONGELARLAS. SIN EMBARGO, TEN EN CUENTA QUE NO SE PUEDEN MOVER MIENTRAS EST\u00c1N CONGELADAS.",
                                                                "\u00a1GENIAL! \u00a1HAS SUPERADO TODOS LOS NIVELES!",
                                                                "\u00a1ESTUPENDO! NOS HAS AYUDADO A RECOGER TODAS LAS VERDURAS QUE HAC\u00cdAN FALTA PARA RESTAURAR LA GRANJA. \u00a1BUEN TRABAJO!",
                                                                "\u00a1GUAU!"                        
															}
														};
																		
	/**
	 * Read with the same step index as TUTORIAL_DIALOG; for example, step 13 reads 12 here. The
	 * values run from 0 to 120, which fits Java's byte range of -128 to 127, so the literals need
	 * no cast. A value such as 130 would not compile without a (byte) cast, and with one it would
	 * wrap to -126.
	 */
	public static final byte TUTORIAL_LEVEL[] = {0,1,0,1,0,1,1,2,0,0,0,5,11,12,16,0,21,31,81,120,0,0};
	/**
	 * Also indexed by tutorial step, with values from 0 to 6. Step 1 reads 6 here and step 19
	 * reads 3. Nothing but position ties these entries to the dialog lines.
	 */
	public static final byte TUTORIAL_SCREEN[] = {0,6,0,1,0,2,3,1,0,0,0,2,2,2,2,0,2,2,2,3,0,0};
	/**
	 * Indexed by tutorial step like the two tables above, with values from 0 to 4; step 13 reads 4
	 * here. An entry added to or removed from only this table would shift the value used for each
	 * later step, because all four tutorial tables are matched purely by index.
	 */
	public static final byte TUTORIAL_SPEAKER[] = {0,4,1,4,1,1,4,4,1,4,1,4,0,4,2,1,4,0,4,4,1,2};
	

}
